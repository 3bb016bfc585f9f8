/*
 * Message type with name and value strings and an extension list. It registers one default
 * instance when the class loads and answers dynamicMethod codes.
 */
package app.cast;

import app.measurement.ValueSupplier;

public final class Options extends GeneratedMessageLite implements MessageOrBuilder {
	
	/*------------------------------------------------------------*/
	private final static Parser DEFAULT_INSTANCE = new ParserImpl();
	
	/*------------------------------------------------------------*/
	private int bitField0;
	private String name = "";
	private String value = "";
	/**
	 * Starts as the shared EMPTY list rather than a new one, so every untouched instance refers to
	 * the same object.
	 */
	private ExtensionList extensions = EmptyExtensionList.EMPTY;
	
	/*------------------------------------------------------------*/
	private static final Options DEFAULT_INSTANCE_HOLDER;
	
	/*------------------------------------------------------------*/
	static {
		DEFAULT_INSTANCE_HOLDER = new Options();
		GeneratedMessageLite.registerDefaultInstance(Options.class, DEFAULT_INSTANCE_HOLDER);
	}
	
	/*------------------------------------------------------------*/
	@Override
	public final Object dynamicMethod(int methodToInvoke, Object arg) {
		// Uses the same shift as the other messages: methodToInvoke 5 lands on case 4 and returns
		// an OptionsBuilder built with 0, while unlisted codes return null.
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
					ValueSupplier.fallbackInstance,
				};
				Options defaultInstance = DEFAULT_INSTANCE_HOLDER;
				
				return new RawMessageInfo(
					defaultInstance,
					"",
					info);
			case 3:
				return new Options();
			case 4:
				return new OptionsBuilder(0);
			case 5:
				return DEFAULT_INSTANCE_HOLDER;
		}
		return null;
	}
	
	/*------------------------------------------------------------*/
	public static Options getDefaultInstance() {
		return DEFAULT_INSTANCE_HOLDER;
	}
}
