package app.render;

/**
 * The base of the table-of-contents model (a ModelBase).
 */
public class _TocModel_Base extends ModelBase {

   public _TocModel_Base() {}
}
