/*
 * Message type with a payload object, a timestamp and a cached hash field; its single default
 * instance is created and registered when the class loads.
 */
package app.cast;

public final class Profile extends GeneratedMessageLite implements MessageOrBuilder {
	
	/*------------------------------------------------------------*/
	private int memoizedHashCode = 0;
	private int bitField0;
	private Object payload;
	private long timestamp;
	
	/*------------------------------------------------------------*/
	private static final Profile DEFAULT_INSTANCE;
	
	/*------------------------------------------------------------*/
	static {
		// Runs before registration, so the registered object is never null.
		DEFAULT_INSTANCE = new Profile();
		GeneratedMessageLite.registerDefaultInstance(Profile.class, DEFAULT_INSTANCE);
	}
	
	/*------------------------------------------------------------*/
	@Override
	public final Object dynamicMethod(int methodToInvoke, Object arg) {
		// methodToInvoke 1 returns byte 1, 3 the info over DEFAULT_INSTANCE, 4 a new Profile, 5 an
		// OptionsBuilder2 and 6 the default; 2 and all other values return null.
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
					"",
					"",
				};
				Profile defaultInstance = DEFAULT_INSTANCE;
				
				return new RawMessageInfo(
					defaultInstance,
					"",
					info);
			case 3:
				return new Profile();
			case 4:
				return new OptionsBuilder2();
			case 5:
				return DEFAULT_INSTANCE;
		}
		return null;
	}
	
	/*------------------------------------------------------------*/
	public static Profile getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}
}
