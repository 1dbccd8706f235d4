/*
 * Formats stack frames as text, either as a full line or as header and detail parts.
 */
package app.trace;

public interface StackTraceSerializer 
{
	public String getSerializerName();

	public String getLabel();
	
	public String formatElement(
		StackTraceElement element, 
		boolean showVersion, 
		boolean showSource);
	
	public String formatFrameHeader(StackTraceElement element);
	
	public String formatFrameDetail(StackTraceElement element);

}
