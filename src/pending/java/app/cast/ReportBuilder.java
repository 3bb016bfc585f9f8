package app.cast;

import app.shared.Marker;

public final class ReportBuilder extends AbstractMessageBuilder implements MessageOrBuilder {
    public ReportBuilder(final Marker marker) {
        super(ConfigItem.getDefaultInstance());
    }

    public ReportBuilder() {
        super(Report.getDefaultInstance());
    }
}
