// Stand-in for Cling (org.fourthline.cling, not served): only the members the app calls.
package org.fourthline.cling.support.model;

import java.util.ArrayList;
import java.util.List;

public abstract class DIDLObject {
    protected String id;
    protected String parentID;
    protected String title;
    protected List<Res> resources = new ArrayList<>();

    public String getId() { return id; }

    public String getParentID() { return parentID; }

    public String getTitle() { return title; }

    public List<Res> getResources() { return resources; }

    public Res getFirstResource() { return resources.isEmpty() ? null : resources.get(0); }

    public DIDLObject setId(String id) { this.id = id; return this; }

    public DIDLObject setParentID(String parentID) { this.parentID = parentID; return this; }

    public DIDLObject setTitle(String title) { this.title = title; return this; }
}
