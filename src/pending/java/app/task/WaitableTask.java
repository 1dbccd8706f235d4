/*
 * Task group that starts each child on its own thread. After super.run it blocks until as many
 * children have finished as getChildCount reports.
 */
package app.task;

import taskcore.Parallelism;
import taskcore.Task;
import taskcore.TaskGroup;
import taskcore.TaskManager;

public class WaitableTask extends TaskGroup
{
	public volatile int count;
	
	public WaitableTask()
	{
	}
	
	public WaitableTask(Class<? extends Parallelism> parallelismClass)
	{
		super(parallelismClass);
	}
	
	public WaitableTask(String name)
	{
		super(name);
	}
	
	public WaitableTask(Class<? extends Parallelism> parallelismClass, String name)
	{
		super(parallelismClass, name);
	}
	
	public synchronized void awaitCount()
	{
		while (count < getChildCount())
		{
			try
			{
				wait();
			}
			catch (InterruptedException e)
			{
				// An interrupt restores the thread's interrupt flag and stops the wait, even if
				// children are still running.
				Thread.currentThread().interrupt();
				return;
			}
		}
	}
	
	@Override
	public void run(TaskManager manager)
	{
		// Reset before super.run so the finishes counted by advance start from zero for this run.
		count = 0;
		
		super.run(manager);
		
		awaitCount();
	}
	
	public synchronized void advance()
	{
		// Incremented under the lock, and notifyAll wakes awaitCount so it checks the count again.
		count ++;
		
		notifyAll();
	}
	
	@Override
	public void runChild(final Task task, final TaskManager manager)
	{
		// Runs the child task on a new thread
		new Thread()
		{
			@Override
			public void run()
			{
				try
				{
					// awaitCount() returns once every child thread has finished.
					task.run(manager);
				}
				finally
				{
					// Counted even if the child task throws.
					advance();
				}
			}
		}.start();
	}
}
