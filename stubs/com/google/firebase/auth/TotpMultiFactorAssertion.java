// Stand-in for Firebase's TotpMultiFactorAssertion.
package com.google.firebase.auth;

public class TotpMultiFactorAssertion extends MultiFactorAssertion {
}
