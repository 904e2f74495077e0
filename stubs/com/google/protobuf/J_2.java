// Stand-in for protobuf's Internal.IntList.
package com.google.protobuf;

import java.util.ArrayList;

public class J_2 extends ArrayList<Integer> {
}
