/*
 * Callbacks for player state changes, with onProgress reporting a percentage plus the current and
 * total time.
 */
package media.callbacks;

public interface PlayerListener 
{
	public void onStart();
	
	public void onPause();
	
	public void onStop();
	
	public void onReset();
	
	public void onSeek();
	
	public void onCompletion();
	
	public void onPrepared();
	
	public void onProgress( int percent , long timeCurrent  , long timeTotal);
}
