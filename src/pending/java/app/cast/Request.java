/*
 * Message type with a header, limit, offset, count and size fields, a deadline and an extension
 * map. It registers one default instance when the class loads and answers dynamicMethod codes.
 */
package app.cast;

import app.codec.Codec;
import app.util2.EmptyHolder;

public final class Request extends GeneratedMessageLite implements MessageOrBuilder {
	
	private int bitField0;
	private Header header;
	private int limit;
	private long deadline;
	private ExtensionMap extensions = EmptyExtensionMap.EMPTY;
	private int offset;
	private int count;
	private int size;
	
	private static final Request DEFAULT_INSTANCE;
	
	static {
		DEFAULT_INSTANCE = new Request();
		GeneratedMessageLite.registerDefaultInstance(Request.class, DEFAULT_INSTANCE);
	}
	
	@Override
	public final Object dynamicMethod(int methodToInvoke, Object arg) {
		// Code 3 (case 2) builds info from field entries and class references, Header.class among
		// them; code 5 returns a MetadataBuilder, which is seeded with this class's default
		// instance.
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
					Fields.NAME,
					"",
					androidx.savedstate.d_2.b,
					"",
					Codec.DEFAULT,
					"",
					EmptyHolder.INSTANCE,
					"",
					"",
					Header.class,
				};
				Request defaultInstance = DEFAULT_INSTANCE;
				
				return new RawMessageInfo(
					defaultInstance,
					"",
					info);
			case 3:
				return new Request();
			case 4:
				return new MetadataBuilder();
			case 5:
				return DEFAULT_INSTANCE;
		}
		return null;
	}
	
	/*------------------------------------------------------------*/
	public static Request getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}
}
