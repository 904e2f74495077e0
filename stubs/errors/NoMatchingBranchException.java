// Stand-in for Kotlin's NoWhenBranchMatchedException: a `when` met a value with no branch.
package errors;

public class NoMatchingBranchException extends RuntimeException {
    public NoMatchingBranchException(int unused) {
        super();
    }
}
