// Stand-in for the MeiQia SDK's message model, MQMessage; used as a type only.
package com.meiqia.core.bean;

public class MQMessage {
}
