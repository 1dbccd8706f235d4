/*
 * Task wrapper that hands running, step count and toString to the wrapped task. run goes through
 * execute, so subclasses can override run and still reach the delegate by calling execute.
 */
package app.task;

import taskcore.AbstractTask;
import taskcore.Task;
import taskcore.TaskManager;

public class DelegatingTask extends AbstractTask implements Task
{
	public Task delegate;
	
	public DelegatingTask(Task task)
	{
		this.delegate = task;
	}
	
	@Override
	public void run(TaskManager manager)
	{
		execute(manager);
	}
	
	@Override
	public int getStepCount()
	{
		return delegate.getStepCount();
	}
	
	public void execute(TaskManager manager)
	{
		delegate.run(manager);
	}
	
	public Task getDelegate()
	{
		return delegate;
	}
	
	@Override
	public String toString()
	{
		return delegate.toString();
	}
}
