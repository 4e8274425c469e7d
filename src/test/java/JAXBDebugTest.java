/*
 * Checks that the context from JAXBDebug.createContext reads and writes each bound kind of
 * document: XML signatures, XAdES qualifying properties and validation data, ASiC manifests and
 * signature lists, OPC content types and relationships, and identity documents. One static context
 * is made before any test and shared. read and write each create a fresh unmarshaller or
 * marshaller, so tests share no per-call state. Most tests pass literal XML through roundTrip and
 * then assert on typed getters. The ASiC tests build their objects with ObjectFactory, and two
 * tests expect an exception.
 */
import static javax.xml.bind.JAXBIntrospector.getValue;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import be.weldavo.eid.applet.service.signer.jaxb.asic.ASiCManifestType;
import be.weldavo.eid.applet.service.signer.jaxb.asic.DataObjectReferenceType;
import be.weldavo.eid.applet.service.signer.jaxb.asic.ExtensionType;
import be.weldavo.eid.applet.service.signer.jaxb.asic.ObjectFactory;
import be.weldavo.eid.applet.service.signer.jaxb.asic.XAdESSignaturesType;
import be.weldavo.eid.applet.service.signer.jaxb.identity.IdentityType;
import be.weldavo.eid.applet.service.signer.jaxb.opc.contenttypes.CTDefault;
import be.weldavo.eid.applet.service.signer.jaxb.opc.contenttypes.CTOverride;
import be.weldavo.eid.applet.service.signer.jaxb.opc.contenttypes.CTTypes;
import be.weldavo.eid.applet.service.signer.jaxb.opc.relationships.CTRelationship;
import be.weldavo.eid.applet.service.signer.jaxb.opc.relationships.CTRelationships;
import be.weldavo.eid.applet.service.signer.jaxb.opc.relationships.STTargetMode;
import be.weldavo.eid.applet.service.signer.jaxb.xades132.CertIDType;
import be.weldavo.eid.applet.service.signer.jaxb.xades132.EncapsulatedPKIDataType;
import be.weldavo.eid.applet.service.signer.jaxb.xades132.QualifyingPropertiesType;
import be.weldavo.eid.applet.service.signer.jaxb.xades132.XAdESTimeStampType;
import be.weldavo.eid.applet.service.signer.jaxb.xades141.ValidationDataType;
import be.weldavo.eid.applet.service.signer.jaxb.xmldsig.DigestMethodType;
import be.weldavo.eid.applet.service.signer.jaxb.xmldsig.ReferenceType;
import be.weldavo.eid.applet.service.signer.jaxb.xmldsig.SignatureType;
import be.weldavo.eid.applet.service.signer.jaxb.xmldsig.X509DataType;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.List;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.MarshalException;
import javax.xml.bind.UnmarshalException;
import org.junit.BeforeClass;
import org.junit.Test;

/** Reads and writes each kind of document through the context of {@link JAXBDebug#createContext}. */
public class JAXBDebugTest {

    /**
     * Each namespace declaration ends with a space so it can be concatenated straight into a start
     * tag before further attributes.
     */
    private static final String DS = "xmlns:ds='http://www.w3.org/2000/09/xmldsig#' ";
    private static final String XADES = "xmlns:xades='http://uri.etsi.org/01903/v1.3.2#' ";
    /**
     * A minimal signature with one reference and one X509 certificate. The signature test uses it,
     * and so does the signature list test, which also rewrites its Id. Its three base64 texts are
     * checked in signature() against the bytes {1,2,3}, {4,5,6} and {7,8,9}.
     */
    private static final String SIGNATURE = "<ds:Signature " + DS + "Id='sig'><ds:SignedInfo>"
            + "<ds:CanonicalizationMethod Algorithm='urn:c14n'/><ds:SignatureMethod Algorithm='urn:rsa'/>"
            + "<ds:Reference URI='#doc'><ds:DigestMethod Algorithm='urn:sha256'/><ds:DigestValue>AQID</ds:DigestValue>"
            + "</ds:Reference></ds:SignedInfo><ds:SignatureValue>BAUG</ds:SignatureValue><ds:KeyInfo><ds:X509Data>"
            + "<ds:X509Certificate>BwgJ</ds:X509Certificate></ds:X509Data></ds:KeyInfo></ds:Signature>";

    /**
     * Set once in createContext before any test runs. A JAXBContext can be shared across threads,
     * while marshallers and unmarshallers cannot, so read and write make new ones each call.
     */
    private static JAXBContext context;

    @BeforeClass
    public static void createContext() throws JAXBException {
        context = JAXBDebug.createContext(JAXBDebugTest.class.getClassLoader());
    }

    /**
     * Returns whatever the unmarshaller gives for the root, which is either a JAXBElement or the
     * bound object itself. Callers therefore unwrap the result with getValue.
     */
    private static Object read(String xml) throws JAXBException {
        return context.createUnmarshaller().unmarshal(new StringReader(xml));
    }

    /**
     * Marshals a JAXBElement or an object whose class declares a root element. A type without root
     * information fails, as bareASiCManifestIsNotWritten shows.
     */
    private static String write(Object document) throws JAXBException {
        StringWriter out = new StringWriter();
        context.createMarshaller().marshal(document, out);
        return out.toString();
    }

    /** Reads the document, writes it back and reads that again: what a test checks has gone both ways. */
    private static <T> T roundTrip(String xml, Class<T> type) throws JAXBException {
        // getValue unwraps a JAXBElement root. The cast throws ClassCastException when the root
        // binds to a different class than the test expects.
        return type.cast(getValue(read(write(read(xml)))));
    }

    @Test
    public void signature() throws JAXBException {
        // The later assertions read the copy made after writing, so they check that the Id and all
        // base64 content survive the round trip.
        SignatureType signature = roundTrip(SIGNATURE, SignatureType.class);
        ReferenceType reference = signature.getSignedInfo().getReference().get(0);
        assertEquals("#doc", reference.getURI());
        assertArrayEquals(new byte[] {1, 2, 3}, reference.getDigestValue());
        assertArrayEquals(new byte[] {4, 5, 6}, signature.getSignatureValue().getValue());
        // KeyInfo content is typed as Object and its child may arrive wrapped in a JAXBElement.
        // getValue handles both cases before the cast.
        X509DataType x509 = (X509DataType) getValue(signature.getKeyInfo().getContent().get(0));
        // The certificate is element 0 of a choice list of X509 child kinds, and its decoded bytes
        // are compared.
        assertArrayEquals(new byte[] {7, 8, 9}, (byte[]) getValue(x509.getX509IssuerSerialOrX509SKIOrX509SubjectName().get(0)));
    }

    @Test
    public void qualifyingProperties() throws JAXBException {
        // Mixes two namespaces in one document: IssuerSerial children come from XML Signature, so
        // both prefixes are declared on the root.
        QualifyingPropertiesType properties = roundTrip("<xades:QualifyingProperties " + XADES + DS + "Target='#sig'>"
                + "<xades:SignedProperties><xades:SignedSignatureProperties><xades:SigningTime>2026-12-17T10:00:00Z"
                + "</xades:SigningTime><xades:SigningCertificate><xades:Cert><xades:IssuerSerial><ds:X509IssuerName>CN=Root"
                + "</ds:X509IssuerName><ds:X509SerialNumber>42</ds:X509SerialNumber></xades:IssuerSerial></xades:Cert>"
                + "</xades:SigningCertificate></xades:SignedSignatureProperties></xades:SignedProperties><xades:UnsignedProperties>"
                + "<xades:UnsignedSignatureProperties><xades:SignatureTimeStamp><xades:EncapsulatedTimeStamp>AQID"
                + "</xades:EncapsulatedTimeStamp></xades:SignatureTimeStamp></xades:UnsignedSignatureProperties>"
                + "</xades:UnsignedProperties></xades:QualifyingProperties>", QualifyingPropertiesType.class);
        assertEquals("#sig", properties.getTarget());
        // The signing time is an XMLGregorianCalendar, and toXMLFormat must give back the same
        // lexical form, zone marker included, after the round trip.
        assertEquals("2026-12-17T10:00:00Z", properties.getSignedProperties().getSignedSignatureProperties().getSigningTime().toXMLFormat());
        CertIDType cert = properties.getSignedProperties().getSignedSignatureProperties().getSigningCertificate().getCert().get(0);
        assertEquals("CN=Root", cert.getIssuerSerial().getX509IssuerName());
        // The serial number is a BigInteger, and intValue suffices for the small value used here.
        assertEquals(42, cert.getIssuerSerial().getX509SerialNumber().intValue());
        // The unsigned signature properties hold a choice list of many element kinds. Index 0 is
        // the signature time stamp, which is unwrapped from its JAXBElement.
        XAdESTimeStampType timeStamp = (XAdESTimeStampType) getValue(properties.getUnsignedProperties()
                .getUnsignedSignatureProperties().getCounterSignatureOrSignatureTimeStampOrCompleteCertificateRefs().get(0));
        // The token list is cast directly, without getValue, and the encapsulated token's base64
        // text must decode to the asserted bytes.
        EncapsulatedPKIDataType token = (EncapsulatedPKIDataType) timeStamp.getEncapsulatedTimeStampOrXMLTimeStamp().get(0);
        assertArrayEquals(new byte[] {1, 2, 3}, token.getValue());
    }

    @Test
    public void timeStampValidationData() throws JAXBException {
        // The root element is in the XAdES 1.4.1 namespace while its content uses the 1.3.2 types,
        // so the context must know both packages for this read to succeed.
        ValidationDataType data = roundTrip("<v141:TimeStampValidationData xmlns:v141='http://uri.etsi.org/01903/v1.4.1#' "
                + XADES + "><xades:RevocationValues><xades:CRLValues><xades:EncapsulatedCRLValue>AQID"
                + "</xades:EncapsulatedCRLValue></xades:CRLValues></xades:RevocationValues></v141:TimeStampValidationData>",
                ValidationDataType.class);
        assertArrayEquals(new byte[] {1, 2, 3}, data.getRevocationValues().getCRLValues().getEncapsulatedCRLValue().get(0).getValue());
    }

    @Test
    public void asicManifestBuiltWithTheObjectFactory() throws JAXBException {
        // Builds the manifest in memory instead of parsing it, so the writer sees objects that
        // never came from XML.
        ObjectFactory factory = new ObjectFactory();
        ASiCManifestType manifest = factory.createASiCManifestType();
        manifest.setSigReference(factory.createSigReferenceType());
        manifest.getSigReference().setURI("META-INF/signature.p7s");
        // Two references are added, so reading back index 1 also checks that document order is
        // kept.
        for (String uri : new String[] {"a.txt", "b.txt"}) {
            DataObjectReferenceType reference = factory.createDataObjectReferenceType();
            reference.setURI(uri);
            // An empty DigestMethodType is enough to write, and the test does not check it after
            // reading.
            reference.setDigestMethod(new DigestMethodType());
            reference.setDigestValue(uri.getBytes());
            manifest.getDataObjectReference().add(reference);
        }
        ExtensionType extension = factory.createExtensionType();
        extension.setCritical(true);
        // The extension's mixed content is a text node followed by an element, and both are
        // checked in that order after reading.
        extension.getContent().add("note ");
        // The element goes in as a JAXBElement from the factory. The lax any-element list returns
        // it as a JAXBElement named SigReference after reading.
        extension.getContent().add(factory.createSigReference(factory.createSigReferenceType()));
        manifest.setASiCManifestExtensions(factory.createExtensionsListType());
        manifest.getASiCManifestExtensions().getExtension().add(extension);

        // createASiCManifest wraps the manifest in its root element, and without it writing fails,
        // as bareASiCManifestIsNotWritten shows.
        String xml = write(factory.createASiCManifest(manifest));
        // Matches the namespace as an attribute value, so the check passes whatever prefix the
        // marshaller chose. The message shows the XML on failure.
        assertTrue(xml, xml.contains("=\"http://uri.etsi.org/2918/v1.1.1#\""));
        ASiCManifestType back = (ASiCManifestType) getValue(read(xml));
        assertEquals("META-INF/signature.p7s", back.getSigReference().getURI());
        // Digest bytes pass through base64 and back, so the second reference's bytes must equal
        // those of its file name.
        assertArrayEquals("b.txt".getBytes(), back.getDataObjectReference().get(1).getDigestValue());
        List<Object> content = back.getASiCManifestExtensions().getExtension().get(0).getContent();
        assertTrue(back.getASiCManifestExtensions().getExtension().get(0).isCritical());
        // Text from mixed content comes back as a String, with its trailing space kept.
        assertEquals("note ", content.get(0));
        assertEquals("SigReference", ((JAXBElement<?>) content.get(1)).getName().getLocalPart());
    }

    @Test
    public void xadesSignaturesBuiltWithTheObjectFactory() throws JAXBException {
        ObjectFactory factory = new ObjectFactory();
        XAdESSignaturesType signatures = factory.createXAdESSignaturesType();
        // Each signature is parsed from SIGNATURE, and the second is given a different Id, so the
        // two list entries can be told apart after reading.
        signatures.getSignature().add((SignatureType) getValue(read(SIGNATURE)));
        signatures.getSignature().add((SignatureType) getValue(read(SIGNATURE.replace("'sig'", "'sig2'"))));
        // Wraps the list in its root element, writes it, reads it back and unwraps it, so the
        // assertions see the reread copy.
        XAdESSignaturesType back = (XAdESSignaturesType) getValue(read(write(factory.createXAdESSignatures(signatures))));
        assertEquals(2, back.getSignature().size());
        assertEquals("sig2", back.getSignature().get(1).getId());
        assertEquals("#doc", back.getSignature().get(1).getSignedInfo().getReference().get(0).getURI());
    }

    @Test(expected = MarshalException.class)
    public void bareASiCManifestIsNotWritten() throws JAXBException {
        // ASiCManifestType has no root element annotation, so marshalling it without a JAXBElement
        // throws MarshalException.
        write(new ObjectFactory().createASiCManifestType());
    }

    @Test
    public void contentTypes() throws JAXBException {
        // The document uses a default namespace instead of a prefix, so binding depends on the
        // namespace alone.
        CTTypes types = roundTrip("<Types xmlns='http://schemas.openxmlformats.org/package/2006/content-types'>"
                + "<Default Extension='xml' ContentType='application/xml'/>"
                + "<Override PartName='/_xmlsignatures/sig1.xml' ContentType='text/sig'/></Types>", CTTypes.class);
        // Default and Override share one list in document order, so the index decides which cast
        // applies.
        CTDefault byExtension = (CTDefault) types.getDefaultOrOverride().get(0);
        assertEquals("xml", byExtension.getExtension());
        assertEquals("application/xml", byExtension.getContentType());
        CTOverride byPart = (CTOverride) types.getDefaultOrOverride().get(1);
        assertEquals("/_xmlsignatures/sig1.xml", byPart.getPartName());
        assertEquals("text/sig", byPart.getContentType());
    }

    @Test
    public void relationships() throws JAXBException {
        CTRelationships relationships = roundTrip("<Relationships xmlns='http://schemas.openxmlformats.org/package/2006/"
                + "relationships'><Relationship Id='rId1' Type='urn:origin' Target='origin.sigs'/>"
                + "<Relationship Id='rId2' Type='urn:link' Target='http://example.org/' TargetMode='External'/>"
                + "</Relationships>", CTRelationships.class);
        CTRelationship internal = relationships.getRelationship().get(0);
        assertEquals("rId1", internal.getId());
        assertEquals("urn:origin", internal.getType());
        assertEquals("origin.sigs", internal.getTarget());
        // An absent TargetMode attribute reads as null, not as a default constant. Only the second
        // relationship sets it, and it binds to EXTERNAL.
        assertNull(internal.getTargetMode());
        assertEquals(STTargetMode.EXTERNAL, relationships.getRelationship().get(1).getTargetMode());
    }

    @Test
    public void identityWithPhoto() throws JAXBException {
        // Also uses a default namespace. The photo is base64 content that carries a MimeType
        // attribute.
        IdentityType identity = roundTrip("<Identity xmlns='urn:be:weldavo:eid:identity:1.0'><Name>Peeters</Name>"
                + "<FirstName>An</FirstName><Gender>F</Gender><DateOfBirth>1984-02-29</DateOfBirth><Nationality>Belg"
                + "</Nationality><PlaceOfBirth>Gent</PlaceOfBirth><Photo MimeType='image/jpeg'>AQID</Photo></Identity>",
                IdentityType.class);
        assertEquals("Peeters", identity.getName());
        // DateOfBirth is a calendar value, and toXMLFormat must return the bare date without
        // adding a time or zone.
        assertEquals("1984-02-29", identity.getDateOfBirth().toXMLFormat());
        assertArrayEquals(new byte[] {1, 2, 3}, identity.getPhoto().getValue());
        assertEquals("image/jpeg", identity.getPhoto().getMimeType());
    }

    @Test(expected = UnmarshalException.class)
    public void undeclaredRootIsRefused() throws JAXBException {
        // No package bound in the context declares this root element, so the unmarshaller refuses
        // it with UnmarshalException.
        read("<Unknown xmlns='urn:example:unknown'/>");
    }
}
