package androidx.databinding;

/** Generated in every data-binding app: the component that binding adapters with instance methods come from. */
public interface DataBindingComponent {
}
