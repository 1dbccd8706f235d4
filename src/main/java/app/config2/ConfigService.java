/*
 * Declares register, unregister, update notification by ID, and varargs key lookup for
 * configuration.
 */
package app.config2;

public interface ConfigService {
	public void register();

	public void unRegister();

	public void onConfigUpdate(String accsID);

	/**
	 * 获取config
	 */
	public String getConfig(String... key);
}
