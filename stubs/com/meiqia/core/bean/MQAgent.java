// Stand-in for the MeiQia SDK's agent model, MQAgent; used as a type only.
package com.meiqia.core.bean;

public class MQAgent {
}
