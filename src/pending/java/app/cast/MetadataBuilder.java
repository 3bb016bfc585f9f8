/*
 * Builder that hands the Request default instance to AbstractMessageBuilder.
 */
package app.cast;

public final class MetadataBuilder extends AbstractMessageBuilder implements MessageOrBuilder {
	
	public MetadataBuilder() {
		super(Request.getDefaultInstance());
	}
}
