package discovery;

import app.export.Publisher;

// An identifiable item that carries a service description.
public interface IdentifiedEndpoint extends Identifiable {
    /**
     * Returns the service description that this item carries.
     */
    Publisher getDescription();
}
