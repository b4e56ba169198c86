package model;

import java.util.EnumMap;
import java.util.Map;

/** The styling of a piece of cue text. */
public class Style
{
    public enum Property { FONT_WEIGHT, FONT_STYLE, TEXT_DECORATION }

    public enum FontWeight { NORMAL, BOLD }

    public enum FontStyle { NORMAL, ITALIC }

    public enum TextDecoration { NONE, UNDERLINE }

    private final Map<Property, Object> properties = new EnumMap<>(Property.class);

    public void setProperty(Property property, Object value)
    {
        properties.put(property, value);
    }

    public Object getProperty(Property property)
    {
        return properties.get(property);
    }

    public boolean hasProperties()
    {
        return !properties.isEmpty();
    }
}
