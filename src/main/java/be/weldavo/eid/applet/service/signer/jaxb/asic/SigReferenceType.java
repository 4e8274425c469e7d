/*
 * Binds the signature reference of a manifest as an element with two attributes and no content:
 * the required URI of the signature file and an optional MimeType.
 */
package be.weldavo.eid.applet.service.signer.jaxb.asic;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * A reference to the signature file that an ASiC manifest belongs to.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SigReferenceType")
public class SigReferenceType {

    /**
     * A null URI is left off the element when written. The factory test writes such an empty
     * SigReference inside an extension, and writing does not fail.
     */
    @XmlAttribute(name = "URI", required = true)
    @XmlSchemaType(name = "anyURI")
    protected String uri;
    @XmlAttribute(name = "MimeType")
    protected String mimeType;

    public String getURI() {
        return uri;
    }

    public void setURI(String value) {
        this.uri = value;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String value) {
        this.mimeType = value;
    }
}
