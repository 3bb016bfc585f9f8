package app.cast;

import app.config.BuilderParams;

/**
 * Builder seeded with the Response default instance; the BuilderParams constructor starts the same
 * way.
 */
public final class ResponseBuilder extends AbstractMessageBuilder implements MessageOrBuilder {
	
	public ResponseBuilder() {
		super(Response.getDefaultInstance());
	}
	
	public ResponseBuilder(BuilderParams parent) {
		super(Response.getDefaultInstance());
	}
}
