package app.schedule;

import java.util.Objects;

/**
 *  schedule entries
 */
public class Entry2 {

    public Channel owner;
    public String title;
    public String name;
    public Object payload;

    /**
     * Equality uses name and title, either of which may be null. hashCode is derived
     * from the same fields, so equal entries hash alike.
     */
    @Override
    public boolean equals(Object obj) {
        if(obj instanceof Entry2){
            Entry2 obj1 = (Entry2) obj;
            return Objects.equals(this.name, obj1.name) && Objects.equals(this.title, obj1.title) ? true:false;
        }
        // For objects of other types this falls back to identity, which is always false here.
        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, title);
    }

    public void setPayload(Object payload){
        this.payload = payload;
    }
    public void setTitle(String title){
        this.title = title;
    }
    public void setName(String name){
        this.name =  name;
    }
    public void setOwner(Channel owner){
        this.owner = owner;
    }
    public Object getPayload(){
        return payload;
    }
    public String getTitle(){
        return title;
    }
    public String getName(){
        return name;
    }
    public Channel getOwner(){
        return owner;
    }
}
