/*
 * Message type that creates and registers one default instance when the class loads, and answers
 * dynamicMethod codes with a flag byte, message info, new instances, a builder or the default.
 */
package app.cast;

import app.labels.Labels;

public final class Metadata extends GeneratedMessageLite implements MessageOrBuilder {
	
	/*------------------------------------------------------------*/
	private int bitField0;
	private int size;
	private int flags;
	
	/*------------------------------------------------------------*/
	private static final Metadata DEFAULT_INSTANCE;
	
	/*------------------------------------------------------------*/
	static {
		DEFAULT_INSTANCE = new Metadata();
		GeneratedMessageLite.registerDefaultInstance(Metadata.class, DEFAULT_INSTANCE);
	}
	
	/*------------------------------------------------------------*/
	@Override
	public final Object dynamicMethod(int methodToInvoke, Object arg) {
		// Codes are shifted down by one. 1 returns byte 1, 3 builds the info, 4 a new Metadata, 5
		// a builder and 6 the default instance; 2 and any other value return null.
		switch(methodToInvoke - 1) {
			case 0:
				return (byte) 1;
			case 1:
			default:
				break;
			case 2:
				Object[] info = {
					"",
					"",
					Labels.NAME,
					"",
				};
				Metadata defaultInstance = DEFAULT_INSTANCE;
				
				return new RawMessageInfo(
					defaultInstance,
					"",
					info);
			case 3:
				return new Metadata();
			case 4:
				return new MetadataBuilderImpl();
			case 5:
				return DEFAULT_INSTANCE;
		}
		return null;
	}
	
	/*------------------------------------------------------------*/
	public static Metadata getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}
}
