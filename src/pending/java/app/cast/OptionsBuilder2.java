/*
 * Builder seeded with the Profile default instance, which Profile's dynamicMethod returns for code
 * 5.
 */
package app.cast;

public final class OptionsBuilder2 extends AbstractMessageBuilder implements MessageOrBuilder {
	
	public OptionsBuilder2() {
		super(Profile.getDefaultInstance());
	}
}
