package javax.wireless.messaging;

// Stand-in for the WMA (JSR 120) interface, which the phone host does not serve.
public interface TextMessage extends Message {
	/**
	 * JSR 120 also declares getPayloadText; this stub has only the setter.
	 */
	void setPayloadText(String text);
}
