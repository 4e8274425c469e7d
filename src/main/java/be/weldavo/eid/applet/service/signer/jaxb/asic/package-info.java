/**
 * Bindings for the ASiC manifest schema, namespace http://uri.etsi.org/2918/v1.1.1#. No published
 * artifact serves this schema, so the classes are written by hand in the form that xjc gives.
 */
@javax.xml.bind.annotation.XmlSchema(namespace = "http://uri.etsi.org/2918/v1.1.1#", elementFormDefault = javax.xml.bind.annotation.XmlNsForm.QUALIFIED)
package be.weldavo.eid.applet.service.signer.jaxb.asic;
