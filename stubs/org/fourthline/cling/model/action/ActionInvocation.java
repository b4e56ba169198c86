// Stand-in for Cling (org.fourthline.cling, not served): only the members the app calls.
// One SOAP action call: its name, input arguments (in order) and output arguments.
package org.fourthline.cling.model.action;

import java.util.LinkedHashMap;
import java.util.Map;

public class ActionInvocation<S> {
    private final S service;
    private final String actionName;
    private final Map<String, String> input = new LinkedHashMap<>();
    private final Map<String, String> output = new LinkedHashMap<>();

    public ActionInvocation(S service, String actionName) {
        this.service = service;
        this.actionName = actionName;
    }

    public S getService() { return service; }

    public String getActionName() { return actionName; }

    public void setInput(String name, String value) { input.put(name, value); }

    public Map<String, String> getInputMap() { return input; }

    public void setOutput(String name, String value) { output.put(name, value); }

    public String getOutput(String name) { return output.get(name); }
}
