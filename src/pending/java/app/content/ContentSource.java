/*
 * Source of string items exposed as a ValueStream, with a label and a refresh trigger.
 */
package app.content;

import stream.ValueStream;

public interface ContentSource {
    String getLabel();

    ValueStream<String> getItems();

    void refresh();
}
