/*
 * Runs the wrapped task repeatCount times and checks the manager for cancellation before each run.
 */
package app.task;

import taskcore.Task;
import taskcore.TaskManager;

public class RepeatingTask extends DelegatingTask
{
	public int repeatCount;
	
	public RepeatingTask(Task task, int repeatCount)
	{
		super(task);
		
		// Zero is allowed; the task then never runs and reports zero steps.
		if (repeatCount < 0)
		{
			throw new IllegalArgumentException("Repetition count must be >= 0");
		}
		this.repeatCount = repeatCount;
	}
	
	@Override
	public void run(TaskManager manager)
	{
		for (int i = 0; i < repeatCount; i ++)
		{
			if (manager.isCancelled())
			{
				break;
			}
			super.run(manager);
		}
	}
	
	@Override
	public int getStepCount()
	{
		// A 3-step task repeated 4 times reports 12.
		return super.getStepCount() * repeatCount;
	}
	
	@Override
	public String toString()
	{
		return super.toString() + "(repeated)";
	}
}
