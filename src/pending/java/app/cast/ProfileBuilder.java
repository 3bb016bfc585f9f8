/*
 * Builder seeded with the ProfileDefaults default instance rather than Profile's.
 */
package app.cast;

public final class ProfileBuilder extends AbstractMessageBuilder implements MessageOrBuilder {
	
	public ProfileBuilder() {
		super(ProfileDefaults.getDefaultInstance());
	}
}
