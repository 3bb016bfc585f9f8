package app.cast;

import java.util.logging.Level;
import java.util.logging.Logger;

/** Static methods pertaining to strings stuff */
public final class StringFormatter {
	
	/*------------------------------------------------------------*/
	public static String format(String template, Object... args) {
		// replace every argument by its string form, tolerating failing toString() calls
		for (int argIndex = 0; argIndex < args.length; argIndex++) {
			Object arg = args[argIndex];
			if (arg == null) {
				arg = "null";
			} else {
				try {
					arg = arg.toString();
				} catch (Exception e) {
					String objectToString =
						arg.getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(arg));
					Logger.getLogger("com.google.common.base.Strings")
						.logp(
							Level.WARNING,
							"com.google.common.base.Strings",
							"lenientToString",
							"Exception during lenientFormat for ".concat(objectToString),
							e);
					arg = "<" + objectToString + " threw " + e.getClass().getName() + ">";
				}
			}
			args[argIndex] = arg;
		}
		// start substituting the arguments into the placeholders
		StringBuilder builder = new StringBuilder(template.length() + 16 * args.length);
		int templateStart = 0;
		int i = 0;
		while (i < args.length) {
			int placeholderStart = template.indexOf("", templateStart);
			if (placeholderStart == -1) {
				break;
			}
			builder.append(template, templateStart, placeholderStart);
			builder.append(args[i++]);
			templateStart = placeholderStart + 2;
		}
		builder.append(template, templateStart, template.length());
		// if we run out of placeholders, append the extra args in square braces
		if (i < args.length) {
			builder.append(" [");
			builder.append(args[i++]);
			while (i < args.length) {
				builder.append(", ");
				builder.append(args[i++]);
			}
			builder.append(']');
		}
		return builder.toString();
	}
}
