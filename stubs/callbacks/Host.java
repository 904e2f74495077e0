// Stand-in for the billing caller's host (an Activity), held weakly.
package callbacks;

public class Host {}
