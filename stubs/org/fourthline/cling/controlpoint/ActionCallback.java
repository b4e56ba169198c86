// Stand-in for Cling (org.fourthline.cling, not served): only the members the app calls.
// Posts the invocation as a SOAP request to the service's control URL, fills the output
// arguments from the answer and calls success() or failure().
package org.fourthline.cling.controlpoint;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import javax.xml.parsers.DocumentBuilderFactory;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.message.UpnpResponse;
import org.fourthline.cling.model.meta.RemoteService;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public abstract class ActionCallback implements Runnable {
    protected final ActionInvocation actionInvocation;

    protected ActionCallback(ActionInvocation actionInvocation) { this.actionInvocation = actionInvocation; }

    public ActionInvocation getActionInvocation() { return actionInvocation; }

    public abstract void success(ActionInvocation invocation);

    public abstract void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg);

    @Override
    public void run() {
        RemoteService service = (RemoteService) actionInvocation.getService();
        String type = service.getServiceTypeUrn();
        String action = actionInvocation.getActionName();
        StringBuilder body = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>"
                + "<s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\" s:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\">"
                + "<s:Body><u:" + action + " xmlns:u=\"" + type + "\">");
        for (Map.Entry<String, String> e : ((Map<String, String>) actionInvocation.getInputMap()).entrySet()) {
            body.append('<').append(e.getKey()).append('>').append(escape(e.getValue())).append("</").append(e.getKey()).append('>');
        }
        body.append("</u:").append(action).append("></s:Body></s:Envelope>");
        try {
            HttpURLConnection c = (HttpURLConnection) service.getControlURL().openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setConnectTimeout(10000);
            c.setReadTimeout(20000);
            c.setRequestProperty("Content-Type", "text/xml; charset=\"utf-8\"");
            c.setRequestProperty("SOAPACTION", "\"" + type + "#" + action + "\"");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            int code = c.getResponseCode();
            if (code != 200) {
                failure(actionInvocation, new UpnpResponse(code, c.getResponseMessage()), "HTTP " + code);
                return;
            }
            byte[] answer;
            try (InputStream in = c.getInputStream()) {
                answer = in.readAllBytes();
            }
            DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
            f.setNamespaceAware(true);
            Element response = (Element) f.newDocumentBuilder().parse(new ByteArrayInputStream(answer))
                    .getElementsByTagNameNS("*", action + "Response").item(0);
            NodeList args = response.getChildNodes();
            for (int i = 0; i < args.getLength(); i++) {
                Node n = args.item(i);
                if (n.getNodeType() == Node.ELEMENT_NODE) actionInvocation.setOutput(n.getLocalName(), n.getTextContent());
            }
            success(actionInvocation);
        } catch (Exception e) {
            failure(actionInvocation, new UpnpResponse(0, String.valueOf(e.getMessage())), String.valueOf(e.getMessage()));
        }
    }

    static String escape(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
