/* Stand-in for the host program's generator interface IPToolbenchController: the generator ends each run through terminate. */
package altera.ipbu.launcher;

public interface IPToolbenchController {
	void terminate(int exitCode);
}
