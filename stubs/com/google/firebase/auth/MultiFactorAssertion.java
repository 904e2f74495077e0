// Stand-in for Firebase's MultiFactorAssertion.
package com.google.firebase.auth;

public class MultiFactorAssertion {
}
