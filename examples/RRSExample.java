import com.ibm.zosrrs.BeginReturnType;
import com.ibm.zosrrs.RRS;

/**
 * Begins a unit of recovery in local mode, prints its data and side information, and commits it.
 */
public class RRSExample
{

  public static void main(String[] args)
  {
    BeginReturnType begun = RRS.begin(RRS.ATR_LOCAL_MODE);
    System.out.println(begun);
    System.out.println(RRS.retrieveURData(begun.getUrToken()));
    System.out.println(RRS.retrieveSideInformationFast(begun.getUrToken()));
    System.out.println(RRS.end(RRS.ATR_COMMIT_ACTION, begun.getUrToken()));
  }

}
