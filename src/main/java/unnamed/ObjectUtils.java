package unnamed;

 public abstract class ObjectUtils{

	/**
	 * Simple object identity transformation.
	 *
	 * @param object The object to identity.
	 * @return The original object.
	 */
	public static Object identity(Object object){
		return object;
	}
}
