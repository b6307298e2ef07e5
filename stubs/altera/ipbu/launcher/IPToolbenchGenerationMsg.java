/* Stand-in for the host program's generator interface IPToolbenchGenerationMsg: receives the generator's messages. */
package altera.ipbu.launcher;

public interface IPToolbenchGenerationMsg {
	void receiveGenerateTimeMessages(String message);
}
