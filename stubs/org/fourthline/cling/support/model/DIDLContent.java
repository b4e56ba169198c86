// Stand-in for Cling (org.fourthline.cling, not served): only the members the app calls.
// Parses DIDL-Lite: containers and items (video/audio/image by upnp:class) with dc:title and res.
package org.fourthline.cling.support.model;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;
import javax.xml.parsers.DocumentBuilderFactory;
import org.fourthline.cling.support.model.container.Container;
import org.fourthline.cling.support.model.item.AudioItem;
import org.fourthline.cling.support.model.item.ImageItem;
import org.fourthline.cling.support.model.item.Item;
import org.fourthline.cling.support.model.item.VideoItem;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class DIDLContent {
    private final List<Container> containers = new ArrayList<>();
    private final List<Item> items = new ArrayList<>();

    public List<Container> getContainers() { return containers; }

    public List<Item> getItems() { return items; }

    public static DIDLContent parse(String xml) throws Exception {
        DIDLContent content = new DIDLContent();
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        f.setNamespaceAware(true);
        Element root = f.newDocumentBuilder().parse(new InputSource(new StringReader(xml))).getDocumentElement();
        NodeList children = root.getChildNodes();
        for (int i = 0; i < children.getLength(); i++) {
            Node n = children.item(i);
            if (n.getNodeType() != Node.ELEMENT_NODE) continue;
            Element e = (Element) n;
            String cls = child(e, "class");
            DIDLObject o;
            if ("container".equals(e.getLocalName())) {
                Container c = new Container();
                content.containers.add(c);
                o = c;
            } else if ("item".equals(e.getLocalName())) {
                Item it = cls == null ? new Item()
                        : cls.startsWith("object.item.videoItem") ? new VideoItem()
                        : cls.startsWith("object.item.audioItem") ? new AudioItem()
                        : cls.startsWith("object.item.imageItem") ? new ImageItem() : new Item();
                content.items.add(it);
                o = it;
            } else {
                continue;
            }
            o.setId(e.getAttribute("id")).setParentID(e.getAttribute("parentID")).setTitle(child(e, "title"));
            NodeList res = e.getElementsByTagNameNS("*", "res");
            for (int r = 0; r < res.getLength(); r++) {
                Element re = (Element) res.item(r);
                String size = re.getAttribute("size");
                o.resources.add(new Res(new ProtocolInfo(re.getAttribute("protocolInfo")),
                        size.isEmpty() ? null : Long.valueOf(size), re.hasAttribute("duration") ? re.getAttribute("duration") : null,
                        re.getTextContent().trim()));
            }
        }
        return content;
    }

    private static String child(Element e, String localName) {
        NodeList l = e.getElementsByTagNameNS("*", localName);
        return l.getLength() == 0 ? null : l.item(0).getTextContent().trim();
    }
}
