#!/usr/bin/env python3
"""Writes values/public.xml and values/ids_pinned.xml into a copy of the app's res/ (argv[2]):
every resource that res/ defines and the given R.java (argv[1]) names is pinned to R.java's id."""
import os, re, sys
from xml.etree import ElementTree as ET

r_java, res = sys.argv[1], sys.argv[2]
ids = {}
kind = None
for line in open(r_java, encoding='utf-8'):
    m = re.match(r'\s*public static final class (\w+)', line)
    if m:
        kind = m.group(1)
        continue
    m = re.match(r'\s*public static int (\w+) = (\d+);', line)
    if m and kind != 'styleable':
        ids[(kind, m.group(1))] = int(m.group(2))

defined, used_ids = set(), set()
value_tags = {'string': 'string', 'color': 'color', 'dimen': 'dimen', 'integer': 'integer', 'bool': 'bool',
              'array': 'array', 'string-array': 'array', 'integer-array': 'array', 'style': 'style', 'attr': 'attr'}
for d in os.listdir(res):
    folder = os.path.join(res, d)
    base = d.split('-')[0]
    for f in os.listdir(folder):
        path = os.path.join(folder, f)
        if f.endswith('.xml'):
            text = open(path, encoding='utf-8').read()
            used_ids.update(re.findall(r'@\+?id/(\w+)', text))
        if base != 'values':
            defined.add((base, f.split('.')[0]))
            continue
        if f in ('public.xml', 'ids_pinned.xml'):
            continue
        for el in ET.parse(path).getroot().iter():
            name = el.get('name')
            if not name or name.startswith('android:'):
                continue
            if el.tag in ('enum', 'flag'):  # aapt2 makes an id of each enum or flag value
                used_ids.add(name)
                continue
            t = el.get('type') if el.tag == 'item' else value_tags.get(el.tag)
            if t:
                defined.add((t, name.replace('.', '_') if t == 'style' else name))
                if t == 'style':
                    defined.add(('style_name', name))

for n in used_ids:
    if ('id', n) in ids:
        defined.add(('id', n))

styles = {n.replace('.', '_'): n for (t, n) in defined if t == 'style_name'}
pins = []
for (t, n), v in sorted(ids.items(), key=lambda kv: kv[1]):
    if (t, n) in defined:
        pins.append('  <public type="%s" name="%s" id="0x%08x" />' % (t, styles.get(n, n) if t == 'style' else n, v))
with open(os.path.join(res, 'values', 'public.xml'), 'w', encoding='utf-8') as out:
    out.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n%s\n</resources>\n' % '\n'.join(pins))
with open(os.path.join(res, 'values', 'ids_pinned.xml'), 'w', encoding='utf-8') as out:
    out.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n%s\n</resources>\n' % '\n'.join(
        '  <item type="id" name="%s" />' % n for (t, n) in sorted(defined) if t == 'id'))
print('public.xml: %d pins' % len(pins))
