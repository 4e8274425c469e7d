import java.io.File;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBIntrospector;
import javax.xml.bind.Marshaller;

/**
 * Reads the XML document named by the one argument through the context of
 * {@link JAXBDebug#createContext}, prints its root element and the class bound to it, then
 * writes the document back to standard output, formatted. A root element that no binding
 * package declares ends the program with JAXB's exception.
 */
public class RoundTrip {

    public static void main(String[] args) throws Exception {
        JAXBContext context = JAXBDebug.createContext(RoundTrip.class.getClassLoader());
        Object document = context.createUnmarshaller().unmarshal(new File(args[0]));
        System.out.println("root: " + context.createJAXBIntrospector().getElementName(document));
        System.out.println("class: " + JAXBIntrospector.getValue(document).getClass().getName());
        Marshaller marshaller = context.createMarshaller();
        marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
        marshaller.marshal(document, System.out);
    }
}
