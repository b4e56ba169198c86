/*
 * Holds three read-only strings, agent, name and icon, without behavior.
 */
package app.agent

class AgentInfo(val agent: String, val name: String, val icon: String)
