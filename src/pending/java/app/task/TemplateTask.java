package app.task;

import taskcore.Task;
import taskcore.TaskAction;
import taskcore.TaskManager;

/**
 *
 * A decorator for <code>Task</code> to run some code before or after the task run.
 */
public class TemplateTask extends DelegatingTask
{
	public TemplateTask(Task task)
	{
		super(task);
	}
	
	/**
	 * Called when the task is being started.
	 *
	 * @throws Exception Anything
	 */
	public void onBefore() throws Exception //先执行
	{
	}
	
	/**
	 * Called after the task has finished.
	 *
	 * @throws Exception Anything
	 */
	public void onAfter() throws Exception//后执行
	{
	}
	
	@Override
	public void run(TaskManager manager)
	{
		try
		{
			// If onBefore or the wrapped task throws, onAfter is skipped.
			final TaskAction taskCallback = new TaskAction()
			{
				@Override
				public void perform() throws Exception
				{
					onBefore();
					execute(manager);
					onAfter();
				}
			};
			//交给 manager.submit 执行 taskCallback
			manager.submit(this, taskCallback);
		}
		catch (Throwable e)
		{
			throw rethrow(e);
		}
	}
	
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T
	{
		throw (T) t;
	}
}
