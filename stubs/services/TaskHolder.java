// Stand-in for a service holding its next task and the pending result.
package services;

import shared.TaskHandle;

public class TaskHolder {
    public TaskHandle task;
    public Object pendingResult;
}
