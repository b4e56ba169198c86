// Stand-in for Cling (org.fourthline.cling, not served): only the members the app calls.
// ContentDirectory Browse: sends ObjectID, BrowseFlag, Filter, StartingIndex, RequestedCount and
// SortCriteria, parses the DIDL-Lite Result and hands it to received().
package org.fourthline.cling.support.contentdirectory.callback;

import org.fourthline.cling.controlpoint.ActionCallback;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.message.UpnpResponse;
import org.fourthline.cling.model.meta.RemoteService;
import org.fourthline.cling.support.model.BrowseFlag;
import org.fourthline.cling.support.model.DIDLContent;
import org.fourthline.cling.support.model.SortCriterion;

public abstract class Browse extends ActionCallback {
    public enum Status { NO_CONTENT, LOADING, OK }

    public Browse(RemoteService service, String objectID, BrowseFlag flag, String filter, long firstResult, Long maxResults,
                  SortCriterion... orderBy) {
        super(new ActionInvocation<>(service, "Browse"));
        StringBuilder sort = new StringBuilder();
        for (SortCriterion c : orderBy) {
            if (sort.length() > 0) sort.append(',');
            sort.append(c);
        }
        actionInvocation.setInput("ObjectID", objectID);
        actionInvocation.setInput("BrowseFlag", flag.toString());
        actionInvocation.setInput("Filter", filter);
        actionInvocation.setInput("StartingIndex", String.valueOf(firstResult));
        actionInvocation.setInput("RequestedCount", String.valueOf(maxResults == null ? 999L : maxResults));
        actionInvocation.setInput("SortCriteria", sort.toString());
    }

    @Override
    public void run() {
        updateStatus(Status.LOADING);
        super.run();
    }

    @Override
    public void success(ActionInvocation invocation) {
        String result = invocation.getOutput("Result");
        if (result == null || result.isEmpty()) {
            updateStatus(Status.NO_CONTENT);
            received(invocation, new DIDLContent());
            return;
        }
        DIDLContent didl;
        try {
            didl = DIDLContent.parse(result);
        } catch (Exception e) {
            failure(invocation, new UpnpResponse(0, "bad DIDL"), "Can't parse DIDL XML response: " + e.getMessage());
            return;
        }
        received(invocation, didl);
        updateStatus(Status.OK);
    }

    public abstract void received(ActionInvocation actionInvocation, DIDLContent didl);

    public abstract void updateStatus(Status status);
}
