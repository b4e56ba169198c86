/*
 * Identifies one program instance by a label, origin, key and tag. The nested builder takes the
 * label first, takes the other three through chained setters, and then hands itself to the
 * Identifier constructor. Only label and origin decide equality and hashing.
 */
package app.schedule;

import androidx.annotation.NonNull;

/**
 *  This is a program identifier class. An identifier is used to uniquely id an instance of a program.
 */

public class Identifier {
    /**
     * This is the only field that is not final. Calling setLabel after construction changes equals
     * and hashCode, so an identifier already used as a hash key will no longer be found under its
     * new label.
     */
    public String label;
    public final String origin; //may be null,
    public final String key;
    public final String tag;

    /**
     * Copies the builder's values at this moment, so later setter calls on the same builder do not
     * reach this identifier.
     */
    public Identifier(IdentifierBuilder builder){
        this.label = builder.getLabel();
        this.origin = builder.getOrigin();
        this.key = builder.getKey();
        this.tag = builder.getTag();
    }

    public static class IdentifierBuilder{
        public String label;
        public String origin;
        public String key;
        public String tag;
        public IdentifierBuilder(@NonNull String label){
           this.label = label;
        }
        public IdentifierBuilder setOrigin(@NonNull String origin){
            this.origin = origin;
            return this;
        }
        public IdentifierBuilder setTag(@NonNull String tag){
            this.tag = tag;
            return this;
        }
        public IdentifierBuilder setKey(@NonNull String key){
            this.key = key;
            return this;
        }
        public Identifier build(){
            return new Identifier(this);
        }

        private String getTag(){
            return this.tag;
        }
        private String getKey(){
            return this.key;
        }
        private String getOrigin(){
            return this.origin;
        }
        private String getLabel(){
            return this.label;
        }
    }


    public void setLabel(String label){
        this.label = label;
    }
    public String getLabel(){
        return this.label;
    }
    public String getOrigin(){
        return this.origin;
    }
    public String getTag(){
        return this.tag;
    }
    public String getKey(){
        return this.key;
    }
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Identifier that = (Identifier) o;

        // This comparison is null-safe, so two null labels count as equal. The origin check below
        // works the same way.
        if ( getLabel() != null ? !getLabel().equals(that.getLabel()) : that.getLabel() != null )
            return false;
        if ( getOrigin() != null ? !getOrigin().equals(that.getOrigin()) : that.getOrigin() != null )
            return false;

        // Key and tag are never compared, so identifiers that differ only in key or tag are equal.
        return true;
    }

    @Override
    public int hashCode() {
        // The hash uses the same two fields as equals, with 0 for a null field. For example, a
        // null label and a null origin give 31*0+0 = 0.
        int result = getLabel() != null ? getLabel().hashCode() : 0;
        result = 31 * result + ( getOrigin() != null ? getOrigin().hashCode() : 0 );
        return result;
    }
}
