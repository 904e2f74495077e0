// Stand-in for a task completion source.
package results;

import async.ResultSink;

public class Completion {
    public final ResultSink sink = new ResultSink();
}
