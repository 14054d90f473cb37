package com.dorrilor.zgtt.net.request;

/** jsondata of account/pddTaskAccount.action: the user whose shared package is credited. */
public class PDDPackageJiFeiRequest extends BaseNewRequestData {
}
