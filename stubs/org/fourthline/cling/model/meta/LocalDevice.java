// Stand-in for Cling (org.fourthline.cling, not served): only the members the app calls.
package org.fourthline.cling.model.meta;

public class LocalDevice {
}
