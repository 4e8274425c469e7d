/*
 * Builds one JAXB context that can marshal and unmarshal the schema-derived classes of the
 * signer's ASiC manifest, identity, OPC content-types and relationships, XAdES 1.3.2 and 1.4.1,
 * and XML digital signature packages. Its single static method passes the whole class list to
 * JAXBContext.newInstance, together with the ObjectFactory registry of each of those seven
 * packages. Including the registries matters because some global element names, such as
 * ASiCManifest or XAdESSignatures, are declared only in a registry, and only then can they be read
 * and written as JAXBElement wrappers. No state is kept between calls, and each call builds and
 * returns a new context.
 */
import be.weldavo.eid.applet.service.signer.jaxb.asic.ASiCManifestType;
import be.weldavo.eid.applet.service.signer.jaxb.asic.AnyType;
import be.weldavo.eid.applet.service.signer.jaxb.asic.DataObjectReferenceType;
import be.weldavo.eid.applet.service.signer.jaxb.asic.ExtensionType;
import be.weldavo.eid.applet.service.signer.jaxb.asic.ExtensionsListType;
import be.weldavo.eid.applet.service.signer.jaxb.asic.SigReferenceType;
import be.weldavo.eid.applet.service.signer.jaxb.asic.XAdESSignaturesType;
import be.weldavo.eid.applet.service.signer.jaxb.identity.IdentityType;
import be.weldavo.eid.applet.service.signer.jaxb.identity.PhotoType;
import be.weldavo.eid.applet.service.signer.jaxb.opc.contenttypes.CTDefault;
import be.weldavo.eid.applet.service.signer.jaxb.opc.contenttypes.CTOverride;
import be.weldavo.eid.applet.service.signer.jaxb.opc.contenttypes.CTTypes;
import be.weldavo.eid.applet.service.signer.jaxb.opc.relationships.CTRelationship;
import be.weldavo.eid.applet.service.signer.jaxb.opc.relationships.CTRelationships;
import be.weldavo.eid.applet.service.signer.jaxb.opc.relationships.ObjectFactory;
import be.weldavo.eid.applet.service.signer.jaxb.xades132.CRLIdentifierType;
import be.weldavo.eid.applet.service.signer.jaxb.xades132.CRLRefType;
import be.weldavo.eid.applet.service.signer.jaxb.xades132.CRLRefsType;
import be.weldavo.eid.applet.service.signer.jaxb.xades132.CRLValuesType;
import be.weldavo.eid.applet.service.signer.jaxb.xades132.CertIDListType;
import be.weldavo.eid.applet.service.signer.jaxb.xades132.CertIDType;
import be.weldavo.eid.applet.service.signer.jaxb.xades132.CertificateValuesType;
import be.weldavo.eid.applet.service.signer.jaxb.xades132.CertifiedRolesListType;
import be.weldavo.eid.applet.service.signer.jaxb.xades132.ClaimedRolesListType;
import be.weldavo.eid.applet.service.signer.jaxb.xades132.CommitmentTypeIndicationType;
import be.weldavo.eid.applet.service.signer.jaxb.xades132.CommitmentTypeQualifiersListType;
import be.weldavo.eid.applet.service.signer.jaxb.xades132.CompleteCertificateRefsType;
import be.weldavo.eid.applet.service.signer.jaxb.xades132.CompleteRevocationRefsType;
import be.weldavo.eid.applet.service.signer.jaxb.xades132.CounterSignatureType;
import be.weldavo.eid.applet.service.signer.jaxb.xades132.DataObjectFormatType;
import be.weldavo.eid.applet.service.signer.jaxb.xades132.DigestAlgAndValueType;
import be.weldavo.eid.applet.service.signer.jaxb.xades132.DocumentationReferencesType;
import be.weldavo.eid.applet.service.signer.jaxb.xades132.EncapsulatedPKIDataType;
import be.weldavo.eid.applet.service.signer.jaxb.xades132.GenericTimeStampType;
import be.weldavo.eid.applet.service.signer.jaxb.xades132.IdentifierType;
import be.weldavo.eid.applet.service.signer.jaxb.xades132.IncludeType;
import be.weldavo.eid.applet.service.signer.jaxb.xades132.IntegerListType;
import be.weldavo.eid.applet.service.signer.jaxb.xades132.NoticeReferenceType;
import be.weldavo.eid.applet.service.signer.jaxb.xades132.OCSPIdentifierType;
import be.weldavo.eid.applet.service.signer.jaxb.xades132.OCSPRefType;
import be.weldavo.eid.applet.service.signer.jaxb.xades132.OCSPRefsType;
import be.weldavo.eid.applet.service.signer.jaxb.xades132.OCSPValuesType;
import be.weldavo.eid.applet.service.signer.jaxb.xades132.ObjectIdentifierType;
import be.weldavo.eid.applet.service.signer.jaxb.xades132.OtherCertStatusRefsType;
import be.weldavo.eid.applet.service.signer.jaxb.xades132.OtherCertStatusValuesType;
import be.weldavo.eid.applet.service.signer.jaxb.xades132.OtherTimeStampType;
import be.weldavo.eid.applet.service.signer.jaxb.xades132.QualifyingPropertiesReferenceType;
import be.weldavo.eid.applet.service.signer.jaxb.xades132.QualifyingPropertiesType;
import be.weldavo.eid.applet.service.signer.jaxb.xades132.ReferenceInfoType;
import be.weldavo.eid.applet.service.signer.jaxb.xades132.ResponderIDType;
import be.weldavo.eid.applet.service.signer.jaxb.xades132.RevocationValuesType;
import be.weldavo.eid.applet.service.signer.jaxb.xades132.SPUserNoticeType;
import be.weldavo.eid.applet.service.signer.jaxb.xades132.SigPolicyQualifiersListType;
import be.weldavo.eid.applet.service.signer.jaxb.xades132.SignaturePolicyIdType;
import be.weldavo.eid.applet.service.signer.jaxb.xades132.SignaturePolicyIdentifierType;
import be.weldavo.eid.applet.service.signer.jaxb.xades132.SignatureProductionPlaceType;
import be.weldavo.eid.applet.service.signer.jaxb.xades132.SignedDataObjectPropertiesType;
import be.weldavo.eid.applet.service.signer.jaxb.xades132.SignedPropertiesType;
import be.weldavo.eid.applet.service.signer.jaxb.xades132.SignedSignaturePropertiesType;
import be.weldavo.eid.applet.service.signer.jaxb.xades132.SignerRoleType;
import be.weldavo.eid.applet.service.signer.jaxb.xades132.UnsignedDataObjectPropertiesType;
import be.weldavo.eid.applet.service.signer.jaxb.xades132.UnsignedPropertiesType;
import be.weldavo.eid.applet.service.signer.jaxb.xades132.UnsignedSignaturePropertiesType;
import be.weldavo.eid.applet.service.signer.jaxb.xades132.XAdESTimeStampType;
import be.weldavo.eid.applet.service.signer.jaxb.xades141.ValidationDataType;
import be.weldavo.eid.applet.service.signer.jaxb.xmldsig.CanonicalizationMethodType;
import be.weldavo.eid.applet.service.signer.jaxb.xmldsig.DSAKeyValueType;
import be.weldavo.eid.applet.service.signer.jaxb.xmldsig.DigestMethodType;
import be.weldavo.eid.applet.service.signer.jaxb.xmldsig.KeyInfoType;
import be.weldavo.eid.applet.service.signer.jaxb.xmldsig.KeyValueType;
import be.weldavo.eid.applet.service.signer.jaxb.xmldsig.ManifestType;
import be.weldavo.eid.applet.service.signer.jaxb.xmldsig.ObjectType;
import be.weldavo.eid.applet.service.signer.jaxb.xmldsig.PGPDataType;
import be.weldavo.eid.applet.service.signer.jaxb.xmldsig.RSAKeyValueType;
import be.weldavo.eid.applet.service.signer.jaxb.xmldsig.ReferenceType;
import be.weldavo.eid.applet.service.signer.jaxb.xmldsig.RetrievalMethodType;
import be.weldavo.eid.applet.service.signer.jaxb.xmldsig.SPKIDataType;
import be.weldavo.eid.applet.service.signer.jaxb.xmldsig.SignatureMethodType;
import be.weldavo.eid.applet.service.signer.jaxb.xmldsig.SignaturePropertiesType;
import be.weldavo.eid.applet.service.signer.jaxb.xmldsig.SignaturePropertyType;
import be.weldavo.eid.applet.service.signer.jaxb.xmldsig.SignatureType;
import be.weldavo.eid.applet.service.signer.jaxb.xmldsig.SignatureValueType;
import be.weldavo.eid.applet.service.signer.jaxb.xmldsig.SignedInfoType;
import be.weldavo.eid.applet.service.signer.jaxb.xmldsig.TransformType;
import be.weldavo.eid.applet.service.signer.jaxb.xmldsig.TransformsType;
import be.weldavo.eid.applet.service.signer.jaxb.xmldsig.X509DataType;
import be.weldavo.eid.applet.service.signer.jaxb.xmldsig.X509IssuerSerialType;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;

/**
 * Has no fields and is never instantiated here; its one member is static, so the class acts as a
 * holder for the context-building routine.
 */
public class JAXBDebug {

	/**
	 * Yields either a context that covers every listed class or no context at all. Any
	 * JAXBException raised while binding propagates to the caller unchanged, for example when two
	 * listed classes map to the same XML type name in the same namespace.
	 */
	public static JAXBContext createContext(ClassLoader classLoader) throws JAXBException {
        // Class names that clash between packages are written out in full. The imported AnyType is
        // the ASiC one, while the XAdES 1.3.2 AnyType is fully qualified. Likewise the imported
        // ObjectFactory is the OPC relationships registry, and the other six registries are fully
        // qualified. The order of the list does not matter, since JAXB also binds classes
        // statically reachable from the listed ones. Listing each ObjectFactory makes its
        // @XmlElementDecl methods known, so the ASiC registry maps the ASiCManifest element in the
        // ETSI ASiC namespace to ASiCManifestType. A new generated class that no listed class
        // reaches must be added here before it can be bound.
        return JAXBContext.newInstance(CTOverride.class, DigestMethodType.class,
                CRLIdentifierType.class, CRLValuesType.class,
                UnsignedDataObjectPropertiesType.class, ClaimedRolesListType.class,
                CompleteRevocationRefsType.class, IncludeType.class, CTTypes.class,
                ResponderIDType.class, SigReferenceType.class, DigestAlgAndValueType.class,
                ObjectIdentifierType.class, OCSPRefsType.class, SigPolicyQualifiersListType.class,
                RevocationValuesType.class, CTRelationships.class, SignedSignaturePropertiesType.class,
                XAdESSignaturesType.class, DataObjectReferenceType.class, X509DataType.class,
                ReferenceInfoType.class, SignedDataObjectPropertiesType.class, KeyValueType.class,
                IntegerListType.class, CommitmentTypeIndicationType.class, AnyType.class,
                IdentityType.class, SignaturePropertyType.class, IdentifierType.class,
                KeyInfoType.class, CanonicalizationMethodType.class, CTDefault.class,
                ReferenceType.class, CRLRefType.class, SignaturePropertiesType.class,
                SignerRoleType.class, SignatureProductionPlaceType.class, DSAKeyValueType.class,
                PhotoType.class, ExtensionsListType.class, EncapsulatedPKIDataType.class,
                TransformType.class, X509IssuerSerialType.class, QualifyingPropertiesType.class,
                OCSPValuesType.class, SPUserNoticeType.class, SPKIDataType.class,
                CTRelationship.class, SignedPropertiesType.class, OCSPIdentifierType.class,
                SignaturePolicyIdType.class, CounterSignatureType.class, ManifestType.class,
                QualifyingPropertiesReferenceType.class, ExtensionType.class,
                CertifiedRolesListType.class, CertificateValuesType.class, CertIDType.class,
                SignatureType.class, SignatureMethodType.class, RSAKeyValueType.class,
                ASiCManifestType.class, XAdESTimeStampType.class, DataObjectFormatType.class,
                OtherTimeStampType.class, PGPDataType.class, SignatureValueType.class,
                be.weldavo.eid.applet.service.signer.jaxb.xades132.AnyType.class,
                CommitmentTypeQualifiersListType.class, NoticeReferenceType.class,
                OCSPRefType.class, UnsignedPropertiesType.class, SignaturePolicyIdentifierType.class,
                OtherCertStatusValuesType.class, SignedInfoType.class, CRLRefsType.class,
                GenericTimeStampType.class, ValidationDataType.class, CompleteCertificateRefsType.class,
                RetrievalMethodType.class, OtherCertStatusRefsType.class, DocumentationReferencesType.class,
                CertIDListType.class, ObjectType.class, TransformsType.class, 
                UnsignedSignaturePropertiesType.class, ObjectFactory.class,
                be.weldavo.eid.applet.service.signer.jaxb.identity.ObjectFactory.class,
                be.weldavo.eid.applet.service.signer.jaxb.xades132.ObjectFactory.class,
                be.weldavo.eid.applet.service.signer.jaxb.asic.ObjectFactory.class,
                be.weldavo.eid.applet.service.signer.jaxb.opc.contenttypes.ObjectFactory.class,
                be.weldavo.eid.applet.service.signer.jaxb.xmldsig.ObjectFactory.class,
                be.weldavo.eid.applet.service.signer.jaxb.xades141.ObjectFactory.class);
	}
}
