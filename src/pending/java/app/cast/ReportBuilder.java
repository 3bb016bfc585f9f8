/*
 * Builder with two starting points: the Marker constructor uses the ProfileMessage default, and
 * the no-arg one uses the Report default.
 */
package app.cast;

import app.shared.Marker;

public final class ReportBuilder extends AbstractMessageBuilder implements MessageOrBuilder {
    public ReportBuilder(final Marker marker) {
        super(ProfileMessage.getDefaultInstance());
    }

    public ReportBuilder() {
        super(Report.getDefaultInstance());
    }
}
