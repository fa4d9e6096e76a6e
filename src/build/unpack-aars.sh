# Puts the classes of each AAR in $1 (classes.jar and libs/*.jar) into the class folder $2.
set -e
mkdir -p "$2"
for aar in "$1"/*.aar; do
  [ -e "$aar" ] || continue
  dir="$1/$(basename "$aar" .aar)"
  mkdir -p "$dir"
  (cd "$dir" && jar xf "$aar")
  for j in "$dir"/classes.jar "$dir"/libs/*.jar; do
    if [ -e "$j" ]; then (cd "$2" && jar xf "$j"); fi
  done
done
rm -rf "$2/META-INF/MANIFEST.MF"
