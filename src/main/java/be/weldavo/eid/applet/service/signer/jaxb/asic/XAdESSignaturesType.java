/*
 * Collects XML signatures in one element. Each Signature child is bound through the xmldsig
 * package's SignatureType, in the XML Signature namespace rather than the package namespace.
 */
package be.weldavo.eid.applet.service.signer.jaxb.asic;

import be.weldavo.eid.applet.service.signer.jaxb.xmldsig.SignatureType;
import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The XAdES signatures of an ASiC container, held in one document.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "XAdESSignaturesType", propOrder = {
    "signature"
})
public class XAdESSignaturesType {

    @XmlElement(name = "Signature", namespace = "http://www.w3.org/2000/09/xmldsig#", required = true)
    protected List<SignatureType> signature;

    // Creates the list on first use and returns the live list. Entries keep document order, which
    // the signature list test relies on when it checks the second signature's Id.
    public List<SignatureType> getSignature() {
        if (signature == null) {
            signature = new ArrayList<SignatureType>();
        }
        return this.signature;
    }
}
